package oracle.adfinternal.view.page.editor.extensions.autowire.typematch;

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
import oracle.adfdt.model.objects.CtrlAction;
import oracle.adfdt.model.objects.DTEventConsumer;
import oracle.adfdt.model.objects.DTEventProducer;

/**
 * Wires the component to the first page event whose producer payload type equals the single
 * parameter type of a controller action consumer.
 */
public class TypeMatch extends AutoWireListener {
  public TypeMatch() {
    super();
  }

  /**
   * Returns after the first commit, so at most one consumer is wired. Consumer order, then event
   * order, decides which pair wins.
   */
  public void wireIt(String compId, CEPageEvents pageEvents) {
    //Get all events in the page.  These will be compared with
    //the consumer on the component we are trying to wire.
    Collection<String> allEvents = pageEvents.getAllEvents();

    //Get a list of all producers on the page, so we can find the
    //event payload type.  This is needed for matching types.
    HashMap<String, DTEventProducer> allEventProducers =
      pageEvents.findEventProducers();

    List<CEEventConsumer> consumerList =
      pageEvents.getDTEventConsumerList(compId);
    for (CEEventConsumer consumerHandler : consumerList) {
      //Now, loop over each event in the page (looking for events that
      //match).
      for (String eventName : allEvents) {
        //First, we need to get the producer.
        String producerId = pageEvents.getProducerForEvent(eventName);
        // An event whose producer is not in the map is skipped.
        DTEventProducer eventProducer = allEventProducers.get(producerId);

        if (eventProducer != null) {
          //This type matching is very simple.  It checks if the event type
          //matches the controller operation's parameter type.  For example, if the
          //the controller operation contains a single parameter of type "java.lang.String",
          //then it will wire onto the first event it finds which has the same java type
          //of "java.lang.String".
          List<CEEventParameter> payloadParams =
            createTypeMatch(consumerHandler.getDTEventConsumer(),
                            eventProducer);
          if (payloadParams != null) {
            CEEvent paramMatchEvent =
              createContextualEvent(compId, consumerHandler, eventName,
                                    payloadParams);
            commitContextualEvent(paramMatchEvent, pageEvents);
            //Break out of the loop as we are done!
            return;
          }
        }
      }
    }
  }

  /**
   * Returns null unless the consumer is a CtrlAction with exactly one parameter type equal to the
   * producer's payload type. Otherwise returns a single parameter bound to the whole payload.
   */
  private List<CEEventParameter> createTypeMatch(DTEventConsumer consumer,
                                                 DTEventProducer producer) {
    List<CEEventParameter> eventParams = null;
    //Get out as soon as possible if the consumer is not a controller action.
    if (consumer == null || producer == null ||
                            !(consumer instanceof CtrlAction)) {
      return eventParams;
    }
    //Check if the payload type for the producer is null.
    String producerType = producer.getPayLoadType();
    if (producerType != null) {
      //Check if the consumer parameter matches this one.
      List<String> consumerParams =
        ((CtrlAction)consumer).getParameterTypes();
      // Only single-parameter actions qualify, so the loop runs at most once and parameter index 0
      // names that parameter.
      if (consumerParams != null && consumerParams.size() == 1) {
        for (String paramType : consumerParams) {
          // Plain string comparison of type names: "String" does not match "java.lang.String", and
          // subtypes do not match.
          if (producerType.equals(paramType)) {
            eventParams = new ArrayList<CEEventParameter>();
            // "${payLoad}" passes the entire payload rather than a named attribute of it.
            CEEventParameterImpl eventParam =
              new CEEventParameterImpl(((CtrlAction)consumer).getParameterName(0),
                                   CEEventParameter.TYPE.PAYLOAD_DATA,
                                   "${payLoad}");
            eventParams.add(eventParam);
            //Break out of the loop here, since we've found a parameter match to the consumer.
            return eventParams;
          }
        }
      }
    }
    return eventParams;
  }
}
