package com.intellij.ide.coroutines.licensing;

/**
 * Asks a property store until when a product is licensed.
 */
public final class DateQuery {
  private final String productCode;

  /**
   * Only the product code is kept, so the query carries no date.
   */
  public DateQuery(String productCode, short keyHigh, int keyMiddle, int keyLow) {
    this.productCode = productCode;
  }

  public String getProductCode() {
    return productCode;
  }
}
