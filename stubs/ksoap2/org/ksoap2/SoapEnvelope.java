// Stand-in for ksoap2-android (org.ksoap2.SoapEnvelope), which no registry here serves.
package org.ksoap2;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;

/** A SOAP envelope: writes the request body and reads the response body. Only SOAP 1.1 (VER11) is spoken. */
public abstract class SoapEnvelope {
  public static final int VER11 = 110;

  protected static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
  protected static final String ENC = "http://schemas.xmlsoap.org/soap/encoding/";
  protected static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
  protected static final String XSD = "http://www.w3.org/2001/XMLSchema";

  protected SoapEnvelope(int version) {
  }

  public abstract void write(XmlSerializer writer) throws IOException;

  public abstract void parse(XmlPullParser parser) throws IOException, XmlPullParserException;
}
