/*
 * Four constants in declared order, so their ordinals run from 0 to 3.
 */
package app.logging2;

public enum LogCategory {
    DEBUG,
    ERROR,
    CONFIGURATION,
    INTERCEPTOR_SETUP,
}
