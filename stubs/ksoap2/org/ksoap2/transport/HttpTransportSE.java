// Stand-in for ksoap2-android (org.ksoap2.transport.HttpTransportSE), which no registry here serves.
package org.ksoap2.transport;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Posts a SOAP envelope to the service URL over HTTP and reads the answer back into it. */
public class HttpTransportSE {
  private final Proxy proxy;
  private final String url;
  private final int timeout;
  /**
   * ksoap2 starts with an empty tag, so its requests carry no XML declaration unless one is set,
   * while this stub writes one by default.
   */
  private String xmlVersionTag = "<?xml version=\"1.0\" encoding=\"utf-8\"?>";

  public HttpTransportSE(Proxy proxy, String url, int timeout) {
    this.proxy = proxy;
    this.url = url;
    this.timeout = timeout;
  }

  /** The text written before the envelope in place of the XML declaration. */
  public void setXmlVersionTag(String tag) {
    xmlVersionTag = tag;
  }

  public void call(String soapAction, SoapEnvelope envelope) throws IOException, XmlPullParserException {
    XmlPullParserFactory xml = XmlPullParserFactory.newInstance();
    xml.setNamespaceAware(true);
    StringWriter request = new StringWriter();
    request.write(xmlVersionTag);
    XmlSerializer serializer = xml.newSerializer();
    serializer.setOutput(request);
    envelope.write(serializer);
    byte[] body = request.toString().getBytes(StandardCharsets.UTF_8);

    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection(proxy);
    try {
      connection.setConnectTimeout(timeout);
      connection.setReadTimeout(timeout);
      connection.setDoOutput(true);
      connection.setRequestMethod("POST");
      connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
      connection.setRequestProperty("SOAPAction", soapAction);
      connection.setFixedLengthStreamingMode(body.length);
      try (OutputStream out = connection.getOutputStream()) {
        out.write(body);
      }
      // A SOAP fault comes with status 500 and is read like any answer.
      int status = connection.getResponseCode();
      // Status 202 fails here; ksoap2 accepts it as the reply to a one-way call, and it reports
      // other failures with its HttpResponseException, which keeps the status code.
      if (status != HttpURLConnection.HTTP_OK && status != HttpURLConnection.HTTP_INTERNAL_ERROR) {
        throw new IOException("HTTP request failed, HTTP status: " + status);
      }
      try (InputStream in = status == HttpURLConnection.HTTP_OK ? connection.getInputStream() : connection.getErrorStream()) {
        if (in == null) {
          throw new IOException("HTTP request failed, HTTP status: " + status);
        }
        XmlPullParser parser = xml.newPullParser();
        parser.setInput(in, null);
        envelope.parse(parser);
      }
    } finally {
      connection.disconnect();
    }
  }
}
