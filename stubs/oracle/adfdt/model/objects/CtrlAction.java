// Stand-in for the page editor's API: a controller action consumer and its parameters.
package oracle.adfdt.model.objects;

import java.util.List;

public class CtrlAction extends DTEventConsumer {
  private final List<String> names;
  private final List<String> types;

  public CtrlAction(List<String> names, List<String> types) {
    this.names = names;
    this.types = types;
  }

  public List<String> getParameterTypes() {
    return types;
  }

  public String getParameterName(int index) {
    return names.get(index);
  }
}
