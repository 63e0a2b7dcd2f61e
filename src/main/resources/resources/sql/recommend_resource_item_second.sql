CREATE TABLE recommend_resource_item_second (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	is_valid INT DEFAULT 1
) DEFAULT CHARSET=utf8mb4;
