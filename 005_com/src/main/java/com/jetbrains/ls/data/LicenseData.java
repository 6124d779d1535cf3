/*
 * Holds one license record in mutable fields with getters and setters, including a list of
 * ProductData entries for the products it covers. The full constructor copies each argument into
 * its field and writes the auto-prolongation flag into both the deprecated and the current field.
 * It also reads the static stored value kept by ProductDataProperties, and when that value is null
 * it gives ApplicationContext a fresh five-element int array as its state. ProductData's
 * constructor checks that same state, so both classes act on shared static state. clone returns a
 * shallow copy, so the copy and the original share the products list.
 */
package com.jetbrains.ls.data;

import com.intellij.ide.coroutines.ApplicationContext;

import java.util.List;

public class LicenseData implements Cloneable {
  String licenseId;

  String licenseeName;

  String licenseeType;

  String assigneeName;

  String assigneeEmail;

  String licenseRestriction;

  Boolean checkConcurrentUse;

  List<ProductData> products;

  String metadata;
  String hash;

  /**
   * A primitive int, so the no-arg constructor leaves it at 0 rather than null.
   */
  int gracePeriodDays;

  /**
   *
   * Nullable.
   */
  @Deprecated Boolean autoProlongated;
  /**
   * This is the field the getter reads, and the setter and full constructor keep the deprecated
   * field equal to it.
   */
  Boolean isAutoProlongated;

  Boolean isTrial;
  Boolean isAiAllowed;


  /**
   * Built once, when the class is initialised, and used only as the AssertionError message in
   * clone.
   */
  private static final String cloneErrorMessage = decode("");

  // Reverses the XOR scrambling of the embedded message text
  private static String decode(String encoded) {
    // Each char is XORed with 72 XOR a mask picked by its position mod 7, so the masks repeat
    // every seven chars: position 0 uses 72^55 = 127, and position 8 reuses the mask for position
    // 1. XOR undoes itself, so running the output through the same routine gives back the input.
    char[] chars = encoded.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int mask;
      switch (i % 7) {
        case 0:
          mask = 55;
          break;
        case 1:
          mask = 117;
          break;
        case 2:
          mask = 17;
          break;
        case 3:
          mask = 60;
          break;
        case 4:
          mask = 106;
          break;
        case 5:
          mask = 112;
          break;
        default:
          mask = 57;
          break;
      }
      chars[i] = (char)(chars[i] ^ (72 ^ mask));
    }
    return new String(chars).intern();
  }

  /**
   * Leaves every field null except gracePeriodDays, which is 0.
   */
  public LicenseData() {
  }

  public LicenseData(String licenseId,
                     String licenseeName,
                     String licenseeType,
                     String assigneeName,
                     String assigneeEmail,
                     String licenseRestriction,
                     Boolean checkConcurrentUse,
                     Boolean isAutoProlongated,
                     List<ProductData> products,
                     String hash,
                     int gracePeriodDays,
                     String metadata,
                     Boolean isTrial,
                     Boolean isAIAllowed) {
    this.licenseId = licenseId;
    this.licenseeName = licenseeName;
    this.licenseeType = licenseeType;
    this.assigneeName = assigneeName;
    this.assigneeEmail = assigneeEmail;
    // Read here, before any field is assigned, but only tested at the end of the constructor.
    String storedValue = ProductDataProperties.getStoredValue();
    this.licenseRestriction = licenseRestriction;
    this.checkConcurrentUse = checkConcurrentUse;
    this.isAutoProlongated = isAutoProlongated;
    // Written to both fields so the deprecated one agrees with the one the getter reads.
    this.autoProlongated = isAutoProlongated;
    this.products = products;
    this.metadata = metadata;
    this.hash = hash;
    this.gracePeriodDays = gracePeriodDays;
    this.isTrial = isTrial;
    this.isAiAllowed = isAIAllowed;
    // Resets the shared state when no stored value is present
    if (storedValue == null) {
      ApplicationContext.setState(new int[5]);
    }
  }

  public String getLicenseId() {
    return licenseId;
  }

  public void setLicenseId(String licenseId) {
    this.licenseId = licenseId;
  }

  public String getLicenseeName() {
    return licenseeName;
  }

  public void setLicenseeName(String licenseeName) {
    this.licenseeName = licenseeName;
  }

  public String getLicenseeType() {
    return licenseeType;
  }

  public void setLicenseeType(String licenseeType) {
    this.licenseeType = licenseeType;
  }

  public String getAssigneeName() {
    return assigneeName;
  }

  public void setAssigneeName(String assigneeName) {
    this.assigneeName = assigneeName;
  }

  public String getAssigneeEmail() {
    return assigneeEmail;
  }

  public void setAssigneeEmail(String assigneeEmail) {
    this.assigneeEmail = assigneeEmail;
  }

  public String getLicenseRestriction() {
    return licenseRestriction;
  }

  public void setLicenseRestriction(String licenseRestriction) {
    this.licenseRestriction = licenseRestriction;
  }

  public Boolean getCheckConcurrentUse() {
    return checkConcurrentUse;
  }

  public void setCheckConcurrentUse(Boolean checkConcurrentUse) {
    this.checkConcurrentUse = checkConcurrentUse;
  }

  public List<ProductData> getProducts() {
    return products;
  }

  public void setProducts(List<ProductData> products) {
    this.products = products;
  }

  public String getMetadata() {
    return this.metadata;
  }

  public void setMetadata(String metadata) {
    this.metadata = metadata;
  }

  public String getHash() {
    return hash;
  }

  public void setHash(String hash) {
    this.hash = hash;
  }

  public int getGracePeriodDays() {
    return gracePeriodDays;
  }

  public void setGracePeriodDays(int gracePeriodDays) {
    this.gracePeriodDays = gracePeriodDays;
  }

  /**
   * Reads only isAutoProlongated; no shown getter reads the deprecated field.
   */
  public Boolean getAutoProlongated() {
    return isAutoProlongated;
  }

  /**
   * Writes both fields so they cannot drift apart.
   */
  public void setAutoProlongated(Boolean autoProlongated) {
    this.isAutoProlongated = autoProlongated;
    this.autoProlongated = autoProlongated;
  }

  public Boolean getTrial() { return isTrial; }

  public void setTrial(Boolean trial) {
    isTrial = trial;
  }

  public Boolean getAiAllowed() {
    return isAiAllowed;
  }

  public void setAiAllowed(Boolean aiAllowed) {
    isAiAllowed = aiAllowed;
  }

  @Override
  public LicenseData clone() {
    try {
      // Object.clone copies field references, so the clone shares the products list and its
      // ProductData objects with this instance.
      return (LicenseData)super.clone();
    }
    catch (CloneNotSupportedException e) {
      // The class implements Cloneable, so super.clone does not throw here.
      throw new AssertionError(cloneErrorMessage, e); // won't happen
    }
  }
}
