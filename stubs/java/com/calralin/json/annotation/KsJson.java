// Stand-in for the SDK build's KsJson annotation: marks a model whose JSON holder the build generates.
package com.calralin.json.annotation;

public @interface KsJson {
}
