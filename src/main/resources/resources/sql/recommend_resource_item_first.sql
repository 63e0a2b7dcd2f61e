CREATE TABLE recommend_resource_item_first (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	resource_id BIGINT,
	recommend_id BIGINT,
	recommend_type INT,
	recommend_position INT,
	is_valid INT DEFAULT 1
) DEFAULT CHARSET=utf8mb4;
