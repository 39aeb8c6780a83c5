/*
 * Stand-in for the application server's schema manager. It records whether a component is
 * configured as "component=true|false" in the properties file named by the system property
 * ias.properties (default ias.properties in the working directory), keeping the entries there.
 */
package oracle.ias.repository;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class SchemaManager {

  public void setComponentSuccess(String component, boolean success) throws IOException {
    File file = new File(System.getProperty("ias.properties", "ias.properties"));
    Properties properties = new Properties();
    if (file.exists()) {
      try (InputStream in = new FileInputStream(file)) {
        properties.load(in);
      }
    }
    properties.setProperty(component, String.valueOf(success));
    try (OutputStream out = new FileOutputStream(file)) {
      properties.store(out, null);
    }
  }
}
