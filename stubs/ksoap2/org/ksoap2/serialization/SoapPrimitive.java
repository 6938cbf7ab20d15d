// Stand-in for ksoap2-android (org.ksoap2.serialization.SoapPrimitive), which no registry here serves.
package org.ksoap2.serialization;

/** A response element that holds only text. */
public class SoapPrimitive {
  private final String value;

  public SoapPrimitive(String value) {
    this.value = value;
  }

  public Object getValue() {
    return value;
  }

  @Override
  public String toString() {
    return value;
  }
}
