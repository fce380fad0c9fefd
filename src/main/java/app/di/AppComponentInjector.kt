package app.di

/** The injector type the application's generated component is reached through. */
interface AppComponentInjector
