/*
 * Empty abstract class with no members, serving only as a common supertype.
 */
package com.cydaro.base;

public abstract class BaseResponse {
}
