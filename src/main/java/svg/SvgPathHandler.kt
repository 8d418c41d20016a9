package svg

import android.graphics.Path
import androidx.core.graphics.PathParser
import org.xml.sax.Attributes
import org.xml.sax.helpers.DefaultHandler

/** Adds the outline of every `<path d="…">` of an SVG document to [path]. */
class SvgPathHandler(private val path: Path) : DefaultHandler() {
    override fun startElement(uri: String?, localName: String?, qName: String?, attributes: Attributes) {
        if ((localName?.ifEmpty { null } ?: qName) != "path") return
        val data = attributes.getValue("d") ?: return
        path.addPath(PathParser.createPathFromPathData(data))
    }
}
