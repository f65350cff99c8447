package com.welvimex.schemas.knxapp_v10;

/**
 * Scene communication object; it adds nothing to Comobj, so it maps the same XML attributes.
 */
public class SceneComobj extends Comobj {
}
