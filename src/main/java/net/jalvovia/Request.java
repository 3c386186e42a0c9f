/*
 * Empty final class whose instances hold no state and compare by identity.
 */
package net.jalvovia;

public final class Request {
}
