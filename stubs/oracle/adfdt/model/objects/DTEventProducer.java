// Stand-in for the page editor's API: an event producer with its payload type and attributes.
package oracle.adfdt.model.objects;

import java.util.List;

public class DTEventProducer {
  private final String payLoadType;
  private final List<String> payLoadAttributes;

  /** payLoadType is null when the producer has no payload type. */
  public DTEventProducer(String payLoadType, List<String> payLoadAttributes) {
    this.payLoadType = payLoadType;
    this.payLoadAttributes = payLoadAttributes;
  }

  public String getPayLoadType() {
    return payLoadType;
  }

  public List<String> getPayLoadAttributes() {
    return payLoadAttributes;
  }
}
