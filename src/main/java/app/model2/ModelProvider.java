/*
 * Combines both reader interfaces with access to the model being read.
 */
package app.model2;

import serial.codec.FieldReader;
import serial.codec.PrimitiveReader;

public interface ModelProvider extends PrimitiveReader, FieldReader {
    AbstractModel getModel();
}
