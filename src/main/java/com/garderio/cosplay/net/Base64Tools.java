/*
 * Declares an empty public class in the net package, with no fields or methods.
 */
package com.garderio.cosplay.net;

public class Base64Tools {
}
