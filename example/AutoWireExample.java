import java.io.FileReader;
import java.io.Reader;

import oracle.adf.view.page.editor.contextual.event.CEEvent;
import oracle.adf.view.page.editor.contextual.event.CEPageEvents;
import oracle.adf.view.page.editor.contextual.event.autowire.AutoWireListener;

/**
 * Does the page editor's part: reads a page, creates the listener from its class name and calls
 * wireIt for the component, then prints what was committed to the page.
 */
public class AutoWireExample {
  public static void main(String[] args) throws Exception {
    if (args.length != 3) {
      System.err.println("usage: AutoWireExample <listener class name> <component id> <page file>");
      System.exit(2);
    }
    CEPageEvents pageEvents;
    try (Reader page = new FileReader(args[2])) {
      pageEvents = new CEPageEvents(page);
    }
    AutoWireListener listener =
      (AutoWireListener)Class.forName(args[0]).getDeclaredConstructor().newInstance();
    listener.wireIt(args[1], pageEvents);
    for (CEEvent event : pageEvents.getCommittedEvents()) {
      System.out.println(event);
    }
    if (pageEvents.getCommittedEvents().isEmpty()) {
      System.out.println("Nothing was wired for " + args[1]);
    }
  }
}
