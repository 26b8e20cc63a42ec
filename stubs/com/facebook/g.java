// Stand-in for the Facebook SDK's result callback type.
package com.facebook;

public interface g {
}
