// Stand-in for the Facebook SDK's callback manager implementation.
package com.facebook.b;

public class f implements com.facebook.e {
}
