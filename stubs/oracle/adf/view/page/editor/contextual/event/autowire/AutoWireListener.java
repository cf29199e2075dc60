// Stand-in for the page editor's API: the base class of the auto-wire listeners.
package oracle.adf.view.page.editor.contextual.event.autowire;

import java.util.List;

import oracle.adf.view.page.editor.contextual.event.CEEvent;
import oracle.adf.view.page.editor.contextual.event.CEEventConsumer;
import oracle.adf.view.page.editor.contextual.event.CEEventParameter;
import oracle.adf.view.page.editor.contextual.event.CEPageEvents;

public abstract class AutoWireListener {
  /** Called by the host when the component is added to the page. */
  public abstract void wireIt(String compId, CEPageEvents pageEvents);

  protected CEEvent createContextualEvent(String compId, CEEventConsumer consumer,
                                          String eventName, List<CEEventParameter> params) {
    return new CEEvent(compId, consumer.getId(), eventName, params);
  }

  protected void commitContextualEvent(CEEvent event, CEPageEvents pageEvents) {
    pageEvents.getCommittedEvents().add(event);
  }
}
