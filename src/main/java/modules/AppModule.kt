package modules

/** The application-wide module instance the component is built with. */
class AppModule
