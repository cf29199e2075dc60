package oracle.adfinternal.view.page.editor.extensions.autowire.namematch;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import oracle.adf.view.page.editor.contextual.event.CEEvent;
import oracle.adf.view.page.editor.contextual.event.CEEventConsumer;
import oracle.adf.view.page.editor.contextual.event.CEEventParameter;
import oracle.adf.view.page.editor.contextual.event.CEEventParameterImpl;
import oracle.adf.view.page.editor.contextual.event.CEPageEvents;
import oracle.adf.view.page.editor.contextual.event.autowire.AutoWireListener;
import oracle.adfdt.model.objects.DTEventProducer;

/**
 * Wires the component to the first page event whose producer exposes a payload attribute with the
 * same name as every one of the consumer's parameters.
 */
public class NameMatch extends AutoWireListener {
  public NameMatch() {
    super();
  }

  /**
   * At most one consumer is wired, to one event. Consumers are tried in list order, and events in
   * page order within each, so reordering either changes which pair wins.
   */
  public void wireIt(String compId, CEPageEvents pageEvents) {
    //Get all events in the page.  These will be compared with
    //the consumer on the component we are trying to wire.
    Collection<String> allEvents = pageEvents.getAllEvents();

    //Get a list of all producers on the page, so we can find the
    //event payload attributes.  This is needed for matching names.
    HashMap<String, DTEventProducer> allEventProducers =
      pageEvents.findEventProducers();

    List<CEEventConsumer> consumerList =
      pageEvents.getDTEventConsumerList(compId);
    for (CEEventConsumer consumerHandler : consumerList) {
      //Get all parameters for this consumer
      List<CEEventParameter> consumerParams =
        pageEvents.getDTEventConsumerParams(compId,
                                            consumerHandler.getId());

      for (String eventName : allEvents) {
        //First, we need to get the producer.
        String producerId = pageEvents.getProducerForEvent(eventName);
        // An event whose producer is not in the map is skipped, not treated as an error.
        DTEventProducer eventProducer = allEventProducers.get(producerId);

        if (eventProducer != null) {
          //This is done by comparing the name of each parameter of the
          //consumer, with the name of each parameter attribute of the producer.
          //The first to have the parameters all match is wired together.
          List<CEEventParameter> payloadParams =
            createParameterMatch(consumerParams,
                                 pageEvents.getEventParameters(eventProducer,
                                                              eventName));
          if (payloadParams != null) {
            //The whole parameters matched, so we can wire and return here.
            CEEvent paramMatchEvent =
              createContextualEvent(compId, consumerHandler, eventName,
                                    payloadParams);
            commitContextualEvent(paramMatchEvent, pageEvents);
            return;
          }
        }
      }
    }
  }

  /**
   * Returns null when the consumer has no parameters or any parameter name has no equal producer
   * attribute. Otherwise returns one PAYLOAD_DATA parameter per consumer parameter, in consumer
   * order. Extra producer attributes are ignored.
   */
  private List<CEEventParameter> createParameterMatch(List<CEEventParameter> consumerParams,
                                                      List<String> producerParams) {
    List<CEEventParameter> eventParams = null;
    //For this type of matching, this consumer must have at least one parameter.
    if (consumerParams != null && consumerParams.size() > 0) {
      for (CEEventParameter consumerParam : consumerParams) {
        String consumerMatch = consumerParam.getName();
        String producerMatch = null;
        for (String producerParam : producerParams) {
          // Exact, case-sensitive comparison, so "DeptId" does not match "deptId".
          if (consumerMatch.equals(producerParam)) {
            producerMatch = producerParam;
            break;
          }
        }
        if (producerMatch == null) {
          //It was not found, so get out.
          return null;
        }
        // Created lazily so that null keeps meaning "no match" for empty input.
        if (eventParams == null) {
          eventParams = new ArrayList<CEEventParameter>();
        }
        // Example: for consumer parameter "deptId" the value is "${payLoad.deptId}".
        CEEventParameterImpl eventParam =
          new CEEventParameterImpl(consumerMatch,
                                   CEEventParameter.TYPE.PAYLOAD_DATA,
                                   "${payLoad." + producerMatch + "}");
        eventParams.add(eventParam);
      }
    }
    return eventParams;
  }
}
