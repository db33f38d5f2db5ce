// Stand-in for the Badges library (com.github.arturogutierrez:badges), which the package registry
// does not serve: the exception its callers catch.
package com.github.arturogutierrez;

public class BadgesNotSupportedException extends Exception {
}
