// Stand-in for the page editor's API: a parameter of a consumer or of a wiring.
package oracle.adf.view.page.editor.contextual.event;

public interface CEEventParameter {
  enum TYPE { PAYLOAD_DATA }

  String getName();
}
