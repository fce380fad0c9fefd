package app.messages.mapping2;

/**
 * The type of the component that serves a service, such as the messaging service
 * (ServiceComponentImpl).
 */
public interface ServiceComponentBuilder {
}
