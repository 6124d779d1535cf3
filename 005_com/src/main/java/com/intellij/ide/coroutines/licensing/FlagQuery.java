package com.intellij.ide.coroutines.licensing;

import java.util.Date;

/**
 * Asks a property store whether a product was licensed at a date.
 */
public final class FlagQuery {
  private final String productCode;
  private final Date date;

  /**
   * The date is stored by reference, so changing it later also changes this query.
   */
  public FlagQuery(long key, String productCode, Date date) {
    this.productCode = productCode;
    this.date = date;
  }

  public String getProductCode() {
    return productCode;
  }

  public Date getDate() {
    return date;
  }
}
