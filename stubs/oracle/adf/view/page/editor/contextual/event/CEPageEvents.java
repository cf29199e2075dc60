// Stand-in for the page editor's API: one page, read from a plain text page description.
package oracle.adf.view.page.editor.contextual.event;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import oracle.adfdt.model.objects.CtrlAction;
import oracle.adfdt.model.objects.DTEventConsumer;
import oracle.adfdt.model.objects.DTEventProducer;

public class CEPageEvents {
  private final HashMap<String, DTEventProducer> producers = new HashMap<String, DTEventProducer>();
  // Event name to producer id, in page order.
  private final LinkedHashMap<String, String> events = new LinkedHashMap<String, String>();
  private final HashMap<String, List<CEEventConsumer>> consumers =
    new HashMap<String, List<CEEventConsumer>>();
  private final List<CEEvent> committed = new ArrayList<CEEvent>();

  /**
   * Each line that is not blank or a # comment is one of
   * "producer <producerId> <payloadType or -> [<attribute>,...]", "event <eventName> <producerId>"
   * or "consumer <compId> <consumerId> action|method [<param>:<type>,...]".
   */
  public CEPageEvents(Reader page) throws IOException {
    BufferedReader reader = new BufferedReader(page);
    for (String line; (line = reader.readLine()) != null;) {
      String[] w = line.trim().split("\\s+");
      if (w[0].isEmpty() || w[0].startsWith("#")) {
        continue;
      }
      if (w[0].equals("producer")) {
        producers.put(w[1], new DTEventProducer(w[2].equals("-") ? null : w[2], list(w, 3)));
      } else if (w[0].equals("event")) {
        events.put(w[1], w[2]);
      } else if (w[0].equals("consumer")) {
        List<String> names = new ArrayList<String>();
        List<String> types = new ArrayList<String>();
        List<CEEventParameter> params = new ArrayList<CEEventParameter>();
        for (String param : list(w, 4)) {
          String[] nameType = param.split(":");
          names.add(nameType[0]);
          types.add(nameType[1]);
          params.add(new CEEventParameterImpl(nameType[0], null, null));
        }
        DTEventConsumer consumer =
          w[3].equals("action") ? new CtrlAction(names, types) : new DTEventConsumer();
        consumers.computeIfAbsent(w[1], k -> new ArrayList<CEEventConsumer>())
          .add(new CEEventConsumer(w[2], consumer, params));
      } else {
        throw new IOException("Unknown page line: " + line);
      }
    }
  }

  private static List<String> list(String[] words, int index) {
    return words.length > index ? Arrays.asList(words[index].split(",")) : new ArrayList<String>();
  }

  public Collection<String> getAllEvents() {
    return events.keySet();
  }

  public HashMap<String, DTEventProducer> findEventProducers() {
    return producers;
  }

  public String getProducerForEvent(String eventName) {
    return events.get(eventName);
  }

  public List<String> getEventParameters(DTEventProducer producer, String eventName) {
    return producer.getPayLoadAttributes();
  }

  public List<CEEventConsumer> getDTEventConsumerList(String compId) {
    return consumers.getOrDefault(compId, new ArrayList<CEEventConsumer>());
  }

  public List<CEEventParameter> getDTEventConsumerParams(String compId, String consumerId) {
    for (CEEventConsumer consumer : getDTEventConsumerList(compId)) {
      if (consumer.getId().equals(consumerId)) {
        return consumer.params;
      }
    }
    return null;
  }

  /** The wirings committed to this page, in order. */
  public List<CEEvent> getCommittedEvents() {
    return committed;
  }
}
