/*
 * Joins the registry and builder callbacks into a single interface.
 */
package app.request;

public interface FullInitializer extends Configurer, Initializer {
}
