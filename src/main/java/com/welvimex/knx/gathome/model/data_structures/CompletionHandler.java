/*
 * Callback with a single no-argument, no-result method, completion(), for callers to invoke.
 */
package com.welvimex.knx.gathome.model.data_structures;

public interface CompletionHandler
{
    void completion();
}
