/*
 * Tree links of an item: its parent wrapper and its child wrappers.
 */
package com.welvimex.knx.gathome.model.list_wrappers;

import java.util.List;

public interface DataElementInterface
{
    AbstractWrapper getParent();
    List<AbstractWrapper> getChildren();
}
