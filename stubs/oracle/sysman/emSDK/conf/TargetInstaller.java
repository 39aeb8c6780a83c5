/*
 * Stand-in for the application server's target installer. It copies each Target element of a
 * given XML file into a target registry: the XML file named by the system property emd.targets
 * (default targets.xml in the working directory), created with one root element when absent and
 * keeping the targets it already holds.
 */
package oracle.sysman.emSDK.conf;

import java.io.File;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class TargetInstaller {

  public static void addTargetFromFile(String fileName) throws TargetAdditionException {
    try {
      DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
      NodeList targets = builder.parse(new File(fileName)).getElementsByTagName("Target");
      File registryFile = new File(System.getProperty("emd.targets", "targets.xml"));
      Document registry;
      if (registryFile.exists()) {
        registry = builder.parse(registryFile);
      } else {
        registry = builder.newDocument();
        registry.appendChild(registry.createElement("Targets"));
      }
      for (int i = 0; i < targets.getLength(); i++) {
        registry.getDocumentElement().appendChild(registry.importNode(targets.item(i), true));
      }
      TransformerFactory.newInstance().newTransformer()
          .transform(new DOMSource(registry), new StreamResult(registryFile));
    } catch (Exception e) {
      throw new TargetAdditionException(e.getMessage());
    }
  }
}
