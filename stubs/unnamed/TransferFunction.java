// Stands in for the color library's transfer-function interface ColorSpaceTransfer implements.
package unnamed;

public interface TransferFunction {
    double convert(double value);
}
