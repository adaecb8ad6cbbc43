// Stand-in: EntityRendererFactory and its Context
package net.minecraft;

public interface class_5617<T extends class_1309> {
	class_922<T, ?> create(class_5618 context);

	record class_5618(class_5599 models) {
		public class_630 method_32167(class_5601 layer) { return models.method_32072(layer); }
		public class_5599 method_32170() { return models; }
	}
}
