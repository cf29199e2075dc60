// Stand-in for the page editor's API: a named parameter; prints as name=value.
package oracle.adf.view.page.editor.contextual.event;

public class CEEventParameterImpl implements CEEventParameter {
  private final String name;
  private final TYPE type;
  private final String value;

  public CEEventParameterImpl(String name, TYPE type, String value) {
    this.name = name;
    this.type = type;
    this.value = value;
  }

  public String getName() {
    return name;
  }

  public String toString() {
    return name + "=" + value;
  }
}
