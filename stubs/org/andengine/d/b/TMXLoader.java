// Stand-in for the game engine: reads a TMX map (XML, CSV tile data) from the assets.
package org.andengine.d.b;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reads a TMX map from the assets into a TMXTiledMap: the map and tile sizes come from the root
 * attributes, then properties, tilesets, tile layers and object groups are read in file order. An
 * external tileset source is resolved relative to the map's folder, and tile properties are keyed
 * by firstgid plus the tile id. Only CSV layer data is read; any other encoding throws an
 * IOException, and the top three flag bits of each gid are masked off.
 */
public class TMXLoader {
    private final AssetManager assets;

    public TMXLoader(AssetManager assets) {
        this.assets = assets;
    }

    public TMXTiledMap load(String assetPath) throws IOException {
        Element root = parse(assetPath);
        TMXTiledMap map = new TMXTiledMap();
        map.columns = num(root, "width");
        map.rows = num(root, "height");
        map.tileWidth = num(root, "tilewidth");
        map.tileHeight = num(root, "tileheight");
        String dir = assetPath.substring(0, assetPath.lastIndexOf('/') + 1);
        for (Element child : children(root, null)) {
            switch (child.getTagName()) {
                case "properties" -> properties(child, map.properties);
                case "tileset" -> tileset(child, num(child, "firstgid"), dir, map);
                case "layer" -> map.layers.add(layer(child, map));
                case "objectgroup" -> map.objectGroups.add(objectGroup(child));
                default -> { }
            }
        }
        return map;
    }

    private Element parse(String assetPath) throws IOException {
        try (InputStream in = assets.open(assetPath)) {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
        } catch (javax.xml.parsers.ParserConfigurationException | org.xml.sax.SAXException ex) {
            throw new IOException("bad TMX " + assetPath, ex);
        }
    }

    private void tileset(Element set, int firstGid, String dir, TMXTiledMap map) throws IOException {
        if (set.hasAttribute("source")) set = parse(dir + set.getAttribute("source"));
        for (Element tile : children(set, "tile")) {
            i<g> props = new i<>();
            for (Element p : children(tile, "properties")) properties(p, props);
            map.tileProperties.put(firstGid + num(tile, "id"), props);
        }
    }

    private static TMXLayer layer(Element el, TMXTiledMap map) throws IOException {
        TMXLayer layer = new TMXLayer();
        layer.name = el.getAttribute("name");
        layer.columns = num(el, "width");
        layer.rows = num(el, "height");
        layer.map = map;
        layer.gids = new int[layer.columns * layer.rows];
        for (Element data : children(el, "data")) {
            if (!"csv".equals(data.getAttribute("encoding"))) throw new IOException("TMX layer " + layer.name + ": only CSV data is read");
            String text = data.getTextContent().trim();
            String[] cells = text.isEmpty() ? new String[0] : text.split("\\s*,\\s*");
            for (int k = 0; k < cells.length && k < layer.gids.length; k++) {
                layer.gids[k] = (int) (Long.parseLong(cells[k]) & 0x1FFFFFFF);
            }
        }
        return layer;
    }

    private static TMXObjectGroup objectGroup(Element el) {
        TMXObjectGroup group = new TMXObjectGroup();
        group.name = el.getAttribute("name");
        for (Element p : children(el, "properties")) properties(p, group.properties);
        for (Element o : children(el, "object")) {
            d obj = new d();
            obj.name = o.getAttribute("name");
            obj.type = o.hasAttribute("type") ? o.getAttribute("type") : o.getAttribute("class");
            obj.x = fnum(o, "x");
            obj.y = fnum(o, "y");
            obj.width = fnum(o, "width");
            obj.height = fnum(o, "height");
            for (Element p : children(o, "properties")) properties(p, obj.e);
            group.objects.add(obj);
        }
        return group;
    }

    private static void properties(Element el, i<g> into) {
        for (Element p : children(el, "property")) {
            into.add(new g(p.getAttribute("name"), p.hasAttribute("value") ? p.getAttribute("value") : p.getTextContent()));
        }
    }

    private static java.util.List<Element> children(Element el, String tag) {
        java.util.List<Element> out = new java.util.ArrayList<>();
        NodeList nodes = el.getChildNodes();
        for (int k = 0; k < nodes.getLength(); k++) {
            Node n = nodes.item(k);
            if (n instanceof Element child && (tag == null || tag.equals(child.getTagName()))) out.add(child);
        }
        return out;
    }

    private static int num(Element el, String attr) {
        return el.hasAttribute(attr) ? Integer.parseInt(el.getAttribute(attr).trim()) : 0;
    }

    private static float fnum(Element el, String attr) {
        return el.hasAttribute(attr) ? Float.parseFloat(el.getAttribute(attr).trim()) : 0f;
    }
}
