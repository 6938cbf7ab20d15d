// Stand-in for ksoap2-android (org.ksoap2.serialization.SoapSerializationEnvelope), which no registry here serves.
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;

/**
 * Writes the call object as the body (dotNet: its values in the call's namespace, as .NET services
 * read them; implicitTypes: no xsi:type on them) and reads the response body into SoapObjects
 * (elements with children) and SoapPrimitives (text-only elements).
 */
public class SoapSerializationEnvelope extends SoapEnvelope {
  public boolean dotNet;
  public boolean implicitTypes;

  private boolean addAdornments = true;
  private SoapObject bodyOut;
  private SoapObject bodyIn;

  public SoapSerializationEnvelope(int version) {
    super(version);
  }

  public void setOutputSoapObject(SoapObject soapObject) {
    bodyOut = soapObject;
  }

  public void setAddAdornments(boolean addAdornments) {
    this.addAdornments = addAdornments;
  }

  /** The first value of the response element; a SOAP fault throws with its fault string. */
  public Object getResponse() throws IOException {
    if (bodyIn == null) {
      return null;
    }
    if ("Fault".equals(bodyIn.name) && ENV.equals(bodyIn.namespace)) {
      int index = bodyIn.names.indexOf("faultstring");
      throw new IOException(index < 0 ? "SOAP fault" : String.valueOf(bodyIn.values.get(index)));
    }
    return bodyIn.values.isEmpty() ? null : bodyIn.values.get(0);
  }

  @Override
  public void write(XmlSerializer writer) throws IOException {
    writer.setPrefix("i", XSI);
    writer.setPrefix("d", XSD);
    writer.setPrefix("c", ENC);
    writer.setPrefix("v", ENV);
    writer.startTag(ENV, "Envelope");
    writer.startTag(ENV, "Header").endTag(ENV, "Header");
    writer.startTag(ENV, "Body");
    writer.setPrefix(dotNet ? "" : "n0", bodyOut.namespace);
    writer.startTag(bodyOut.namespace, bodyOut.name);
    if (addAdornments) {
      writer.attribute(null, "id", "o0");
      writer.attribute(ENC, "root", "1");
    }
    String valueNamespace = dotNet ? bodyOut.namespace : "";
    for (int i = 0; i < bodyOut.names.size(); i++) {
      writer.startTag(valueNamespace, bodyOut.names.get(i));
      if (!implicitTypes) {
        writer.attribute(XSI, "type", "d:string");
      }
      Object value = bodyOut.values.get(i);
      if (value != null) {
        writer.text(value.toString());
      }
      writer.endTag(valueNamespace, bodyOut.names.get(i));
    }
    writer.endTag(bodyOut.namespace, bodyOut.name);
    writer.endTag(ENV, "Body");
    writer.endTag(ENV, "Envelope");
    writer.flush();
  }

  @Override
  public void parse(XmlPullParser parser) throws IOException, XmlPullParserException {
    parser.nextTag();
    parser.require(XmlPullParser.START_TAG, ENV, "Envelope");
    while (parser.nextTag() == XmlPullParser.START_TAG) {
      if ("Body".equals(parser.getName())) {
        if (parser.nextTag() == XmlPullParser.START_TAG) {
          Object response = readElement(parser);
          bodyIn = response instanceof SoapObject ? (SoapObject) response : null;
        }
        return;
      }
      readElement(parser);
    }
  }

  /** Reads the element at the parser's start tag up to its end tag. */
  private static Object readElement(XmlPullParser parser) throws IOException, XmlPullParserException {
    SoapObject element = new SoapObject(parser.getNamespace(), parser.getName());
    StringBuilder text = new StringBuilder();
    while (parser.next() != XmlPullParser.END_TAG) {
      if (parser.getEventType() == XmlPullParser.START_TAG) {
        String name = parser.getName();
        element.addProperty(name, readElement(parser));
      } else if (parser.getEventType() == XmlPullParser.TEXT) {
        text.append(parser.getText());
      }
    }
    return element.names.isEmpty() ? new SoapPrimitive(text.toString()) : element;
  }
}
