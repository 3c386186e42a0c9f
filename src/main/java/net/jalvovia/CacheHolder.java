package net.jalvovia;

import lib.net.http.internal.InternalCache;

/**
 * Holds an internal cache instance.
 */
public final class CacheHolder {
     /**
      * Package-private and not final, so any class in net.jalvovia can read or replace it.
      */
     InternalCache cache;

}
