package ph.lannovel.parts.controller;

import java.util.List;
import ph.lannovel.parts.entity.PartImage;

public class MPPartImages {

	public PartImage findPartImage(long id) {
		throw new UnsupportedOperationException("skeleton");
	}

	public List<PartImage> getPartsImages(String partNumber) {
		throw new UnsupportedOperationException("skeleton");
	}

}
