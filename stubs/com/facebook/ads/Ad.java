package com.facebook.ads;

/** Stand-in for Facebook's ad type, which is not rebuilt here. */
public interface Ad {
}
