// Stand-in for the page editor's API: a consumer that is not a controller action.
package oracle.adfdt.model.objects;

public class DTEventConsumer {
}
