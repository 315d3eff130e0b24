/*
 * A marker interface with no methods, shared as a common type by the model classes that implement
 * it.
 */
package com.ixsaren.model;

public interface IBaseModel {
}
