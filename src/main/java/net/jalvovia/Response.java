/*
 * Empty final class, like Request, with no fields or methods.
 */
package net.jalvovia;

public final class Response {
}
