// Stand-in for ksoap2-android (org.ksoap2.serialization.SoapObject), which no registry here serves.
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

/** An XML element with named child values, in document order: a request call or a parsed response element. */
public class SoapObject {
  final String namespace;
  final String name;
  final List<String> names = new ArrayList<>();
  final List<Object> values = new ArrayList<>();

  public SoapObject(String namespace, String name) {
    this.namespace = namespace;
    this.name = name;
  }

  public void addProperty(String name, Object value) {
    names.add(name);
    values.add(value);
  }

  public Object getProperty(int index) {
    return values.get(index);
  }

  /** The first child of that name; a missing one throws. */
  public Object getProperty(String name) {
    int index = names.indexOf(name);
    if (index < 0) {
      throw new RuntimeException("illegal property: " + name);
    }
    return values.get(index);
  }
}
