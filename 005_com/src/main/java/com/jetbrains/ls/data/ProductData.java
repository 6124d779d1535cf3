/*
 * Describes one licensed product: a code, two optional dates, an extended flag and a
 * string-to-string property map, each with a plain getter and setter. After copying its arguments,
 * the full constructor checks ApplicationContext's shared state. If that state is non-null, it
 * sets the value that LicenseData's constructor later reads from ProductDataProperties.
 */
package com.jetbrains.ls.data;

import com.intellij.ide.coroutines.ApplicationContext;

import java.util.Date;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public class ProductData {
  String code;

  Date fallbackDate;
  Date paidUpTo;
  Boolean extended;

  Map<String, String> properties;

  public ProductData() {
  }

  public ProductData(String code, Date fallbackDate, Date paidUpTo, Boolean extended, Map<String, String> properties) {
    this.code = code;
    this.fallbackDate = fallbackDate;
    this.paidUpTo = paidUpTo;
    this.extended = extended;

    this.properties = properties;
    // Only the full constructor touches this shared state; the no-arg constructor leaves it alone.
    if (ApplicationContext.getState() != null) {
      ProductDataProperties.setStoredValue("");
    }
  }

  public String getCode() {
    return code;
  }

  public void setCode(String code) {
    this.code = code;
  }

  /**
   * Null after the no-arg constructor until the setter is called.
   */
  public @Nullable Date getFallbackDate() {
    return fallbackDate;
  }

  public void setFallbackDate(Date fallbackDate) {
    this.fallbackDate = fallbackDate;
  }

  public @Nullable Date getPaidUpTo() {
    return paidUpTo;
  }

  public void setPaidUpTo(Date paidUpTo) {
    this.paidUpTo = paidUpTo;
  }

  public @Nullable Boolean getExtended() {
    return extended;
  }

  public void setExtended(Boolean extended) {
    this.extended = extended;
  }

  public Map<String, String> getProperties() {
    // Returns the stored map itself, so changes made through it show up in this object.
    return properties;
  }

  public void setProperties(Map<String, String> properties) {
    this.properties = properties;
  }
}
