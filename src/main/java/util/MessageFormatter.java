package util;

/** Builds the error messages of the data-binding mappers: a fixed text followed by the received value. */
public final class MessageFormatter {

  private MessageFormatter() {
  }

  public static String concat(String text, Object value) {
    return text + value;
  }

  public static String format(String text, Object value) {
    return text + value;
  }
}
