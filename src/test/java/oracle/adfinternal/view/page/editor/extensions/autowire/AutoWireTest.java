/*
 * Exercises the NameMatch and TypeMatch listeners end to end: the wire helper builds a
 * CEPageEvents from page description lines, calls wireIt for component "c" and returns the
 * committed wirings as a string. Expected strings follow CEEvent's printed form "compId consumerId
 * <- eventName [params]", with each parameter shown as name=value. The tests cover a successful
 * match, the inputs for which nothing is committed, and which event and consumer win when several
 * could match.
 */
package oracle.adfinternal.view.page.editor.extensions.autowire;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.io.StringReader;

import oracle.adf.view.page.editor.contextual.event.CEPageEvents;
import oracle.adf.view.page.editor.contextual.event.autowire.AutoWireListener;
import oracle.adfinternal.view.page.editor.extensions.autowire.namematch.NameMatch;
import oracle.adfinternal.view.page.editor.extensions.autowire.typematch.TypeMatch;

import org.junit.Test;

public class AutoWireTest {
  /** Wires component "c" on a page of the given lines and returns what was committed. */
  private static String wire(AutoWireListener listener, String... page) throws IOException {
    // Joining with "\n" turns each argument into one page line, so the order of the arguments is
    // the page order of the events and consumers.
    CEPageEvents pageEvents = new CEPageEvents(new StringReader(String.join("\n", page)));
    listener.wireIt("c", pageEvents);
    // A list with nothing committed prints as "[]", which is what the no-wiring assertions compare
    // against.
    return pageEvents.getCommittedEvents().toString();
  }

  @Test
  public void nameMatchWiresEveryParameterToAPayloadAttribute() throws IOException {
    // Consumer parameters id and name each get ${payLoad.<name>}, in the consumer's parameter
    // order; the unused payload attribute "extra" is ignored.
    assertEquals("[c show <- picked [id=${payLoad.id}, name=${payLoad.name}]]",
                 wire(new NameMatch(), "producer p - name,extra,id", "event picked p",
                      "consumer c show method id:int,name:String"));
  }

  @Test
  public void nameMatchNeedsEqualNamesAndAtLeastOneParameter() throws IOException {
    // "DeptName" differs from "deptName" only in case, yet the whole consumer is expected to stay
    // unwired even though deptId matches.
    assertEquals("[]", wire(new NameMatch(), "producer p - deptId,deptName", "event picked p",
                            "consumer c show method deptId:int,DeptName:String"));
    // An action with no parameters is expected to get no wiring.
    assertEquals("[]", wire(new NameMatch(), "producer p - deptId", "event picked p",
                            "consumer c show action"));
  }

  @Test
  public void nameMatchSkipsMissingProducerAndWiresFirstConsumerOnce() throws IOException {
    // e0's producer is undeclared, and only one wiring is expected: consumer b to e2, the first
    // event whose producer carries "id". Consumer d is not wired even though e1's producer carries
    // "name".
    assertEquals("[c b <- e2 [id=${payLoad.id}]]",
                 wire(new NameMatch(), "producer p - id", "producer q - name",
                      "event e0 gone", "event e1 q", "event e2 p", "event e3 p",
                      "consumer c a method other:int", "consumer c b method id:int",
                      "consumer c d method name:int"));
  }

  @Test
  public void typeMatchWiresSingleParameterActionToWholePayload() throws IOException {
    // A single-parameter action whose type equals the payload type receives the whole payload,
    // ${payLoad}.
    assertEquals("[c find <- searched [text=${payLoad}]]",
                 wire(new TypeMatch(), "producer p java.lang.String", "event searched p",
                      "consumer c find action text:java.lang.String"));
  }

  @Test
  public void typeMatchNeedsOneParameterActionOfTheSameTypeName() throws IOException {
    String producer = "producer p java.lang.String";
    String event = "event searched p";
    // Two parameters rule the action out.
    assertEquals("[]", wire(new TypeMatch(), producer, event,
                            "consumer c find action text:java.lang.String,n:int"));
    // Type names are expected to match only when written the same way: "String" does not match
    // "java.lang.String".
    assertEquals("[]", wire(new TypeMatch(), producer, event, "consumer c find action text:String"));
    // "-" gives the producer a null payload type, so nothing is expected to match.
    assertEquals("[]", wire(new TypeMatch(), "producer p -", event,
                            "consumer c find action text:java.lang.String"));
  }

  @Test
  public void typeMatchSkipsMethodAndMissingProducerAndWiresFirstActionOnce() throws IOException {
    // Method consumer a is skipped despite its matching type, e0 has no declared producer, and
    // only b is wired, to e1.
    assertEquals("[c b <- e1 [x=${payLoad}]]",
                 wire(new TypeMatch(), "producer s java.lang.String", "event e0 gone",
                      "event e1 s", "event e2 s", "consumer c a method x:java.lang.String",
                      "consumer c b action x:java.lang.String",
                      "consumer c d action y:java.lang.String"));
  }
}
