/*
 * Maps a small integer, fixed when the object is built, to one static registrar method and calls
 * it with the ComponentContainer handed to create. Kinds 0 to 9 each pick a distinct method across
 * five registrar classes, and every other value falls through to DefaultUserAgentPublisher.
 */
package firebase.registrar;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;

public final class ComponentRegistrarFactory implements ComponentFactory {
    /**
     * Set once in the constructor and never changed, so one instance always builds the same
     * component; no range check is made on it.
     */
    public final int kind;

    public ComponentRegistrarFactory(int i) {
        this.kind = i;
    }

    // Each kind selects the registrar factory method that builds the component.
    @Override
    public final Object create(ComponentContainer componentContainer) {
        switch (this.kind) {
            case 0:
                return AbtRegistrar.a(componentContainer);
            case 1:
                return ExecutorsRegistrar.h(componentContainer);
            case 2:
                return ExecutorsRegistrar.a(componentContainer);
            case 3:
                return ExecutorsRegistrar.f(componentContainer);
            case 4:
                return ExecutorsRegistrar.e(componentContainer);
            case 5:
                return TransportRegistrar.b(componentContainer);
            case 6:
                return TransportRegistrar.c(componentContainer);
            case 7:
                return TransportRegistrar.a(componentContainer);
            case 8:
                return FirebaseInstallationsRegistrar.a(componentContainer);
            case 9:
                return FirebasePerfRegistrar.a(componentContainer);
            // Any kind outside 0 to 9, including negative values, lands here rather than throwing,
            // so an unexpected kind quietly yields the user agent publisher's component.
            default:
                return DefaultUserAgentPublisher.a(componentContainer);
        }
    }
}
