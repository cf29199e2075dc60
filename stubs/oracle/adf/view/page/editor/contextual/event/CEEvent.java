// Stand-in for the page editor's API: one wiring of a component's consumer to a page event.
package oracle.adf.view.page.editor.contextual.event;

import java.util.List;

public class CEEvent {
  private final String compId;
  private final String consumerId;
  private final String eventName;
  private final List<CEEventParameter> params;

  public CEEvent(String compId, String consumerId, String eventName,
                 List<CEEventParameter> params) {
    this.compId = compId;
    this.consumerId = consumerId;
    this.eventName = eventName;
    this.params = params;
  }

  public String toString() {
    return compId + " " + consumerId + " <- " + eventName + " " + params;
  }
}
