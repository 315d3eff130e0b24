/*
 * Base type for request models; getId returns null unless overridden.
 */
package com.ixsaren.http;

public class BaseModel {
    public String getId() {
        return null;
    }

}
