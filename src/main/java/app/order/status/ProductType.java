/*
 * Maps product type codes 1 to 7 to named constants. createByType checks the constants in
 * declaration order and returns UNKNOWN, code 0, when nothing matches, never null.
 */
package app.order.status;

import androidx.annotation.NonNull;

public enum ProductType {
  cz(0x01),
  hd(0x02),
  ss(0x03),
  pxkc(0x04),
  hyk(0x05),
  czk(0x06),
  pxks(0x07),
  UNKNOWN(0);

  public int type;

  ProductType(int type) {
    this.type = type;
  }

  @NonNull
  public static ProductType createByType(int type) {
    for (ProductType productType : values()) {
      if (productType.getType() == type) {
        return productType;
      }
    }
    return ProductType.UNKNOWN;
  }

  public int getType() {
    return type;
  }
}
