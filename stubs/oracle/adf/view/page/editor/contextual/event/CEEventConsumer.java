// Stand-in for the page editor's API: one event consumer of a component.
package oracle.adf.view.page.editor.contextual.event;

import java.util.List;

import oracle.adfdt.model.objects.DTEventConsumer;

public class CEEventConsumer {
  private final String id;
  private final DTEventConsumer consumer;
  final List<CEEventParameter> params;

  CEEventConsumer(String id, DTEventConsumer consumer, List<CEEventParameter> params) {
    this.id = id;
    this.consumer = consumer;
    this.params = params;
  }

  public String getId() {
    return id;
  }

  public DTEventConsumer getDTEventConsumer() {
    return consumer;
  }
}
